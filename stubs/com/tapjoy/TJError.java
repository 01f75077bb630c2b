// Stand-in for Tapjoy's TJError: the error of a failed placement request (never made here).
package com.tapjoy;

public class TJError {
}
