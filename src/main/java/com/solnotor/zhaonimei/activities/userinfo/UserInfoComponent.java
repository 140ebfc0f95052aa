/*
 * Declares the single injection entry point, which DaggerUserInfoComponent implements.
 */
package com.solnotor.zhaonimei.activities.userinfo;

interface UserInfoComponent {
  void inject(UserInfoActivity activity);
}
