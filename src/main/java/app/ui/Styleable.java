/*
 * Two fixed int arrays of attribute ids, in the form that Android styled-attribute lookups take.
 */
package app.ui;

public final class Styleable {
    public static final int[] attrIdsOne = new int[]{
        16842948, 2130903391, 2130903392, 2130903393};

    public static final int[] attrIdsTwo = new int[]{
        2130903862, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942};
}
