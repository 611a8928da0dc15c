// Stand-in for Room's RxRoom table-change source (short name): emits at once and on every change to the tables.
package s3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Set;

public final class s_2 implements FlowableOnSubscribe<Object> {
    private final RoomDatabase database;
    private final String[] tables;

    public s_2(RoomDatabase database, String[] tables) {
        this.database = database;
        this.tables = tables;
    }

    @Override
    public void subscribe(FlowableEmitter<Object> emitter) {
        InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(v_2.a);
                }
            }
        };
        if (!emitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(v_2.a);
        }
    }
}
