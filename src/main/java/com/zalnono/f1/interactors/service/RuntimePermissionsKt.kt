package com.zalnono.f1.interactors.service
