/*
 * Empty package-private class declaring no fields or methods.
 */
package com.solnotor.ui.eventActivity;

class YoYo$1 {
}
