// Stand-in for FastAdapter's identity item factory: the model is the item.
package cb;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1<Object, Object> {
    public static final h_2 l = new h_2();

    @Override
    public Object invoke(Object model) {
        return model;
    }
}
