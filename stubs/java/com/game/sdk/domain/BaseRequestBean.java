package com.game.sdk.domain;

/**
 * Stand-in for the game SDK's request body; the stand-in protocol needs no common fields.
 */
public class BaseRequestBean {
}
