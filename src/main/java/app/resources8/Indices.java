/*
 * Three ascending int constants, 0, 6 and 13, spaced six then seven apart.
 */
package app.resources8;

public class Indices {

    public static final int FIRST = 0;
    public static final int SECOND = 6;
    public static final int THIRD = 13;

}
