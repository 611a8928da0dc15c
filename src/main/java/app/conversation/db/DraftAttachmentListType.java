package app.conversation.db;

import com.fenbevex.tusky.db.DraftAttachment;

import java.util.List;

/**
 * Carries the type argument List<? extends DraftAttachment> and has no members of its own.
 */
public final class DraftAttachmentListType extends q8.a_2<List<? extends DraftAttachment>> {
}
