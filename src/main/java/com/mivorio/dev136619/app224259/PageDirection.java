/*
 * Two paging directions, toward the previous item or toward the next one.
 */
package com.mivorio.dev136619.app224259;

enum PageDirection {
    TO_PREVIOUS,
    TO_NEXT
}
