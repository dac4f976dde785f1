/*
 * Abstract base type that joins the Node2 and Wrapper interfaces and adds no members of its own.
 */
package unnamed;

public abstract class AbstractHolder implements Node2, Wrapper {}
