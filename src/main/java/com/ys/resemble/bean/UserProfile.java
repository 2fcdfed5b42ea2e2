/*
 * Takes a MineUserInfo in its constructor but keeps no fields from it.
 */
package com.ys.resemble.bean;

import com.ys.resemble.entity.MineUserInfo;

public class UserProfile {
    public UserProfile(MineUserInfo entity) {
    }
}
