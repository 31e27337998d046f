/*
 * Generic class with one type parameter and no fields or methods.
 */
package com.cylarix.frameworks.binding;

public class Item<T> {
}
