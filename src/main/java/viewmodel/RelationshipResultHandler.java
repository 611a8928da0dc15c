/*
 * A one-argument Kotlin function that turns a fetched Relationship into a Success of its muting
 * flag in relationshipLiveData. FeedViewModel.load applies it to the first relationship returned.
 */
package viewmodel;

import com.fenbevex.tusky.entity.Relationship;

import data.Success;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Puts the server's answer, whether the account is now muted, into the view model. */
public final class RelationshipResultHandler extends Lambda<Unit> implements Function1<Relationship, Unit> {
    public final FeedViewModel viewModel;

    public RelationshipResultHandler(FeedViewModel viewModel) {
        // The argument to Lambda is the function's arity, which is one.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Relationship relationship) {
        viewModel.relationshipLiveData.setValue(new Success<>(relationship.muting));
        return Unit.INSTANCE;
    }
}
