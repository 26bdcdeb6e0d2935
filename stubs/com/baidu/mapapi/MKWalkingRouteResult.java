/*
 * Stand-in for the map SDK's MKWalkingRouteResult, a type the search listener names; the stand-in search never sends one (the SDK and its search server can't be had here).
 */
package com.baidu.mapapi;

public class MKWalkingRouteResult {
}
