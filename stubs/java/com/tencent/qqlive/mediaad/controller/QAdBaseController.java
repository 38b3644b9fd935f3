package com.tencent.qqlive.mediaad.controller;

/**
 * Stand-in (the ad SDK's base of its ad controllers, missing from the tree): each controller keeps
 * its own context, request and views; the base holds nothing more.
 */
public abstract class QAdBaseController {
}
