// Stand-in for Room's RxRoom re-query step (short name): each table change maps to the query's Maybe.
package s3;

import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class t_2 implements Function<Object, MaybeSource<Object>> {
    private final Maybe<Object> maybe;

    public t_2(Maybe<?> maybe) {
        this.maybe = (Maybe<Object>) maybe;
    }

    @Override
    public MaybeSource<Object> apply(Object change) {
        return maybe;
    }
}
