package draft;

/**
 * Database access of this kind; AppDatabase hands out one.
 */
public interface DraftDao {
}
