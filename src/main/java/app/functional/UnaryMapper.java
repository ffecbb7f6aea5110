/*
 * A function contract that maps one argument to a result, the one-argument counterpart of
 * BinaryMapper.
 */
package app.functional;

public interface UnaryMapper<P1, R>
{
    R apply(P1 param1);
}
