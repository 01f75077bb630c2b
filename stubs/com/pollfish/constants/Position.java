// Stand-in for Pollfish's Position: where the survey indicator sits.
package com.pollfish.constants;

public enum Position {
    BOTTOM_RIGHT,
    MIDDLE_RIGHT
}
