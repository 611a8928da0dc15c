/*
 * A one-argument Kotlin function that stores an error as Failure in relationshipLiveData;
 * FeedViewModel uses it as the error callback for the relationship fetch.
 */
package viewmodel;

import data.Failure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Puts a failed mute or unmute into the view model. */
public final class RelationshipErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final FeedViewModel viewModel;

    public RelationshipErrorHandler(FeedViewModel viewModel) {
        // The argument to Lambda is the function's arity, which is one.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        viewModel.relationshipLiveData.setValue(new Failure<>(error));
        return Unit.INSTANCE;
    }
}
