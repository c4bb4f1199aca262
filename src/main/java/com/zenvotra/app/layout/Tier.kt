/*
 * Defines the three height bands that flowers are grouped into and that grid rows are split among.
 */
package com.zenvotra.app.layout

/**
 * Declaration order matters, because sorting and row banding give the earliest used tier the
 * lowest row numbers.
 */
enum class Tier { FRONT, MIDDLE, BACK }
