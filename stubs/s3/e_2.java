// Stand-in for Room's entity adapters (short name): a shared statement that binds an entity.
package s3;

public abstract class e_2 extends x_2 {
    public e_2(n_2 database, int kind) {
        super(database);
    }

    /** bind */
    public abstract void e(y3.f_2 statement, Object entity);

    /** insertAndReturnId */
    public final long g(Object entity) {
        y3.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.h0();
        } finally {
            d(statement);
        }
    }
}
