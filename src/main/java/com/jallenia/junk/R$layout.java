/*
 * Empty holder for layout resource identifiers; it declares no members.
 */
package com.jallenia.junk;

public final class R$layout {
}
