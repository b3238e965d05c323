/*
 * Ordinal of each constant names its InternalStorage file, so order matters.
 */
package com.brimevia.mycase.core;

public enum StorageItemType {
    SavedSliderGraphics,
    ShoppingCart,
    DeviceUser,
    CustomerType,
    Instances,
    Countries,
    Currencies,
    Language,
}
