/*
 * Holds five named TypeStyle constants, each copied from a TypeTokens style when the class is
 * first initialized.
 */
package unnamed;

public abstract class TextStyles {
    public static final TypeStyle defaultTextStyle = TypeTokens.defaultStyle;
    public static final TypeStyle titleTextStyle = TypeTokens.titleStyle;
    public static final TypeStyle bodyTextStyle = TypeTokens.bodyStyle;
    public static final TypeStyle labelTextStyle = TypeTokens.labelStyle;
    public static final TypeStyle captionTextStyle = TypeTokens.captionStyle;
}
