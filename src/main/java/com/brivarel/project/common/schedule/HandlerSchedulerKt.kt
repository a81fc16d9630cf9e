package com.brivarel.project.common.schedule
