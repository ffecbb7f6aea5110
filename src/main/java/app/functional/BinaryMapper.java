/*
 * A function contract that combines two arguments, which may be of different types, into one
 * result.
 */
package app.functional;

public interface BinaryMapper<P1, P2, R>
{
    R apply(P1 param1, P2 param2);
}
