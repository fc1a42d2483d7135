package com.zalnono.f1.ui.proposition.viewholders
