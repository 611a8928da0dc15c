// Stand-in for Glide's GlideContext: the context a load and its transformations run in.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public class d_2 extends ContextWrapper {
    public d_2(Context base) {
        super(base.getApplicationContext());
    }
}
