/*
 * Defines six shared spring configurations, each created once at class initialization through
 * CollectionsUtil.springSpec. Every one passes null and 4 for the last two arguments.
 */
package unnamed;

public final class SpringSpecs {
	public static final SpringSpecs INSTANCE;
	public static final SpringConfig dampedSpring700;
	public static final SpringConfig dampedSpring1400;
	public static final SpringConfig dampedSpring300;
	public static final SpringConfig bouncySpring1600;
	public static final SpringConfig bouncySpring3800;
	public static final SpringConfig fastSpring800;

   static {
      INSTANCE = new SpringSpecs();
      // The first three share 0.9 as the first argument and differ only in the second. The last
      // three share 1.0.
      dampedSpring700 = CollectionsUtil.springSpec(0.9F, 700.0F, null, 4);
      dampedSpring1400 = CollectionsUtil.springSpec(0.9F, 1400.0F, null, 4);
      dampedSpring300 = CollectionsUtil.springSpec(0.9F, 300.0F, null, 4);
      bouncySpring1600 = CollectionsUtil.springSpec(1.0F, 1600.0F, null, 4);
      bouncySpring3800 = CollectionsUtil.springSpec(1.0F, 3800.0F, null, 4);
      fastSpring800 = CollectionsUtil.springSpec(1.0F, 800.0F, null, 4);
   }
}
