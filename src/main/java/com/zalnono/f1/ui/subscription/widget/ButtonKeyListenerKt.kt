package com.zalnono.f1.ui.subscription.widget
