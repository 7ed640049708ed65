/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.drarato.reader.ui.activity;

class EmptyPlaceholder {
}
