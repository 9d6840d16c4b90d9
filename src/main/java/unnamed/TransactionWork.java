package unnamed;

/**
 * Database writes to run together in one transaction.
 */
public interface TransactionWork {
    void work();
}
