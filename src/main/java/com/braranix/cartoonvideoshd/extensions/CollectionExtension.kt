package com.braranix.cartoonvideoshd.extensions

/**
 * Replaces the contents with `list`, in the given order.
 */
fun <E> MutableList<E>.setAll(list: List<E>) {
    clear()
    addAll(list)
}
/**
 * Appends without clearing, in the given order.
 */
fun <E> MutableList<E>.setAllMod(list: List<E>) {
    addAll(list)
}
