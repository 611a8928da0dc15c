package dao;

/**
 * Database access of this kind; AppDatabase hands out one.
 */
public interface AccountDao {
}
