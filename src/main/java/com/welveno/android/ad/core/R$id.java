/*
 * Empty holder for view ID resource identifiers; no members declared.
 */
package com.welveno.android.ad.core;

public final class R$id {
}
