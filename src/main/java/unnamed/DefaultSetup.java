/*
 * Final subclass of BaseSetup that adds no members, so it behaves exactly as BaseSetup does.
 */
package unnamed;

public final class DefaultSetup extends BaseSetup {}
