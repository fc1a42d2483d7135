package com.evnono.clearvrview.TMUserInterface.subtitles;

public class TMPopupWindow {
}
