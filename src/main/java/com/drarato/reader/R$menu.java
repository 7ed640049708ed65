package com.drarato.reader;

/**
 * Menu ids carry type byte 0x0c. main_menu is index 0 and menu_web_art is index 1.
 */
public final class R$menu {
    public static final int main_menu      = 0x7f0c0000;
    public static final int menu_web_art   = 0x7f0c0001;
}
