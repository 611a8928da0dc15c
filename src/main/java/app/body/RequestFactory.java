/*
 * Factory for a Request built from a Route and a Response.
 */
package app.body;

import n4.m0_2;

public interface RequestFactory {
    m0_2 DEFAULT_INSTANCE = new m0_2();

    Request create(Route target, Response response);
}
