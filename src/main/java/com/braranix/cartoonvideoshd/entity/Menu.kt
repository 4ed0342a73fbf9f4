/*
 * Plain logo and title pair; without @Entity, Room keeps no table for it.
 */
package com.braranix.cartoonvideoshd.entity

data class Menu(
    val logo: Int,
    val title: String
)
