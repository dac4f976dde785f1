package com.gartebex.radiomg.util
