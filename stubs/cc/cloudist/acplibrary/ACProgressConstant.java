// Stand-in for the ACProgressLite library's constants: the spin direction ACProgressFlower takes.
package cc.cloudist.acplibrary;

public final class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
