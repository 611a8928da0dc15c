// Stand-in for the APNG library's io buffer contract: a buffer whose resources are released by close.
package com.github.penfeizhou.animation.io;

public interface c_2 {
    void close();
}
