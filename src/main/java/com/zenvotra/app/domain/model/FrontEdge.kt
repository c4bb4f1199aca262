/*
 * Lists the four compass sides, one of which can be chosen as the front edge.
 */
package com.zenvotra.app.domain.model

enum class FrontEdge {
    NORTH,
    SOUTH,
    EAST,
    WEST
}
