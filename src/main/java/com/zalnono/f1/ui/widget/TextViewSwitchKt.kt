package com.zalnono.f1.ui.widget
