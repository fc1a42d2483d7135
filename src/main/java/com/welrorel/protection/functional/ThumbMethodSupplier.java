/*
 * Supplier that keeps a Registry and a Class from its constructor and, on each get, passes both to
 * ServiceLocator.access$64900 and returns the result.
 */
package com.welrorel.protection.functional;

final class ThumbMethodSupplier implements Supplier {

    private final Registry menu;

    private final Class type;

    public ThumbMethodSupplier(final Registry rules, final Class clazz) {
        menu = rules;
        type = clazz;
    }

    @Override
    public final Object get() {
        return ServiceLocator.access$64900(menu, type);
    }
}
