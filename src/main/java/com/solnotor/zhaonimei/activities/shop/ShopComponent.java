/*
 * Injection entry point for ShopActivity, implemented by DaggerShopComponent.
 */
package com.solnotor.zhaonimei.activities.shop;

interface ShopComponent {
    void injectInto(ShopActivity activity);
}
