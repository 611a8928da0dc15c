// Stand-in for Room's RxJava 3 RxRoom: the value a table-change stream emits, and the two steps of its
// createFlowable (the table-change source and the re-query), which the library writes as lambdas.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Set;

public final class RxRoom {
    public static final Object NOTHING = new Object();

    /** Emits at once and on every change to the tables. */
    public static final class TableChangeSource implements FlowableOnSubscribe<Object> {
        private final RoomDatabase database;
        private final String[] tables;

        public TableChangeSource(RoomDatabase database, String[] tables) {
            this.database = database;
            this.tables = tables;
        }

        @Override
        public void subscribe(FlowableEmitter<Object> emitter) {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
                emitter.onNext(NOTHING);
            }
        }
    }

    /** Maps each table change to the query's Maybe. */
    public static final class RequeryFunction implements Function<Object, MaybeSource<Object>> {
        private final Maybe<Object> maybe;

        public RequeryFunction(Maybe<?> maybe) {
            this.maybe = (Maybe<Object>) maybe;
        }

        @Override
        public MaybeSource<Object> apply(Object change) {
            return maybe;
        }
    }
}
