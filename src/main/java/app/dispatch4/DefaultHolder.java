package app.dispatch4;

/**
 * The per-thread value a ThreadLocalFactory of a type other than its date formats and Random
 * hands out; no caller reads anything from it.
 */
public final class DefaultHolder {
}
