// Stand-in for FastAdapter's identity item factory: the model is the item.
package com.mikepenz.fastadapter.adapters;

import kotlin.jvm.functions.Function1;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

public final class IdentityItemFactory implements Function1<Object, Object> {
    public static final IdentityItemFactory INSTANCE = new IdentityItemFactory();

    @Override
    public Object invoke(Object model) {
        return model;
    }
}
