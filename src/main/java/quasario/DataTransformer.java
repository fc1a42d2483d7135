package quasario;

/**
 * Set on a CorePlayer to transform the data it downloads.
 */
public interface DataTransformer {
}
