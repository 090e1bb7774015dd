/*
 * Pairs two Int values with a mutable isSelected flag that starts false.
 */
package com.app.khabargujarat.models

import java.io.Serializable

class SideMenuModel(
    val menuName: Int = 0,
    val menuIcon: Int = 0
) : Serializable {
    var isSelected = false
}
